function p = lorriLia(x, y, n)
  % p = lorriLia(x, y, n): the least-squares polynomial of degree n through the points (x, y),
  % highest power first. The console passes its arguments as text, so text is read as numbers.
  if ischar(x), x = str2num(x); end
  if ischar(y), y = str2num(y); end
  if ischar(n), n = str2num(n); end
  p = polyfit(x, y, n);
end
